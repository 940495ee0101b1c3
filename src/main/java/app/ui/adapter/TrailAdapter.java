/*
 * Shows a list of Trail objects as RecyclerView rows with name, formatted timestamp and map
 * snapshot. onBindViewHolder fills the two text views, then picks a request manager from retriever
 * based on where the row's view sits: a support fragment, a platform fragment, an activity, or the
 * application context. It builds an h request for the snapshot file, may swap in options based on
 * the ImageView's scale type, and starts the request on a target wrapping that view. Row clicks go
 * through TrailViewHolder.onClick.
 */
package app.ui.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.trail.db.Trail;
import app.trails.SavedTrailsFragment;

import b.n.b.b0;
import b.n.b.m;
import b.n.b.y;

import c.b.a.d_2;
import c.b.a.h;
import c.b.a.h$a;
import c.b.a.i;
import c.b.a.m.w.c.l;
import c.b.a.m.w.c.q;
import c.b.a.n.p;
import c.b.a.q.j.e;
import c.b.a.s.j;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import studios.applab.mygpstrails.R;

public class TrailAdapter extends RecyclerView.Adapter<TrailAdapter.TrailViewHolder> {

    @Override
    public TrailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	View view = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.list_item_trail, parent, false);
	return new TrailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TrailViewHolder holder, int position) {
	holder.nameText.setText(trails.get(position).name);
	// A new formatter is made on each bind, in the default locale: two-digit day, full month name,
	// four-digit year, and 12-hour time with an AM/PM marker.
	holder.dateText.setText(new SimpleDateFormat("dd MMMM yyyy hh:mm aaa", Locale.getDefault())
					.format(new Date(this.trails.get(position)
						.timeStamp)));

	// Resolve the request manager for the view's host
	View view = holder.itemView;
	Context context = view.getContext();
	Objects.requireNonNull(context,
			"You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
	p retriever = c.b.a.b_2.b(context).h;
	Objects.requireNonNull(retriever);
	i requestManager;
	// When j.h() is true, or p.a finds no activity for the view's context, the manager comes from
	// retriever.f with the application context. Otherwise it depends on the activity type and on
	// any fragment found above the row.
	if (!j.h()) {
	    Objects.requireNonNull(view.getContext(), "Unable to obtain a request manager for a view without a Context");
	    Activity activity = p.a(view.getContext());
	    if (activity != null) {
		if (activity instanceof b.n.b.p) {
		    b.n.b.p fragmentActivity = (b.n.b.p) activity;
		    // retriever.h is cleared, filled by p.c from the activity's fragments, searched, then
		    // cleared again, so no entries carry over into the next bind.
		    retriever.h.clear();
		    p.c(fragmentActivity.B().L(), retriever.h);
		    View content = fragmentActivity.findViewById(android.R.id.content);
		    m supportFragment = null;
		    // Climbs from the row's view through its parents toward android.R.id.content. It stops
		    // at the first view found in retriever.h or at a parent that is not a View. If nothing
		    // matches, supportFragment stays null and retriever.g(fragmentActivity) is used.
		    for (; !view.equals(content); view = (View) view.getParent()) {
			supportFragment = retriever.h.getOrDefault(view, null);
			if (supportFragment != null || !(view.getParent() instanceof View)) {
			    break;
			}
		    }
		    retriever.h.clear();
		    if (supportFragment != null) {
			Objects.requireNonNull(supportFragment.u(),
					"You cannot start a load on a fragment before it is attached or after it is destroyed");
			if (j.h()) {
			    requestManager = retriever.f(supportFragment.u().getApplicationContext());
			} else {
			    if (supportFragment.q() != null) {
				retriever.k.a(supportFragment.q());
			    }
			    b0 childManager = supportFragment.s();
			    Context fragmentContext = supportFragment.u();
			    y host = supportFragment.u_2;
			    // visible is true only when u_2 is non-null, m_2 is set, A is clear, and view G
			    // exists, has a window token and is VISIBLE.
			    boolean visible = false;
			    if (host != null && supportFragment.m_2 && !supportFragment.A) {
				View fragmentView = supportFragment.G;
				if (fragmentView != null && fragmentView.getWindowToken() != null
						&& supportFragment.G.getVisibility() == View.VISIBLE) {
				    visible = true;
				}
			    }
			    requestManager = retriever.k(fragmentContext, childManager, supportFragment, visible);
			}
		    } else {
			requestManager = retriever.g(fragmentActivity);
		    }
		} else {
		    // Same upward walk for an activity that is not a b.n.b.p, using retriever.i. A
		    // fragment found there must return a non-null getActivity(), or
		    // IllegalArgumentException is thrown.
		    retriever.i.clear();
		    retriever.b(activity.getFragmentManager(), retriever.i);
		    View content = activity.findViewById(android.R.id.content);
		    Fragment fragment = null;
		    for (; !view.equals(content); view = (View) view.getParent()) {
			fragment = retriever.i.getOrDefault(view, null);
			if (fragment != null || !(view.getParent() instanceof View)) {
			    break;
			}
		    }
		    retriever.i.clear();
		    if (fragment == null) {
			requestManager = retriever.e(activity);
		    } else {
			if (fragment.getActivity() == null) {
			    throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
			}
			if (!j.h()) {
			    if (fragment.getActivity() != null) {
				retriever.k.a(fragment.getActivity());
			    }
			    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
			    requestManager = retriever.d(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
			} else {
			    requestManager = retriever.f(fragment.getActivity().getApplicationContext());
			}
		    }
		}
	    } else {
		requestManager = retriever.f(view.getContext().getApplicationContext());
	    }
	} else {
	    requestManager = retriever.f(view.getContext().getApplicationContext());
	}

	// Load the map snapshot into the image view
	File file = new File(trails.get(position).mapSnapPath);
	// The snapshot File above needs a non-null mapSnapPath; the File constructor throws
	// NullPointerException on a null path.
	Objects.requireNonNull(requestManager);
	h request = new h(requestManager.c_4, requestManager, Drawable.class, requestManager.d).v(file);
	ImageView imageView = holder.mapSnap;
	Objects.requireNonNull(request);
	j.a();
	Objects.requireNonNull(imageView, "Argument must not be null");
	c.b.a.q.a_2 options = request;
	// request's options are replaced by an altered clone only when flag 2048 is clear in
	// request.c_4, request.p is true and the view has a scale type. Cases 2 to 6 also set A on the
	// clone, case 1 does not, and any other value keeps request's options.
	if (!c.b.a.q.a_2.e(request.c_4, 2048) && request.p && imageView.getScaleType() != null) {
	    switch (h$a.$SwitchMap$android$widget$ImageView$ScaleType[imageView.getScaleType().ordinal()]) {
		case 1:
		    options = request.clone().f(l.c_4, new c.b.a.m.w.c.i());
		    break;
		case 2:
		    options = request.clone().f(l.b, new c.b.a.m.w.c.j());
		    options.A = true;
		    break;
		case 3:
		case 4:
		case 5:
		    options = request.clone().f(l.a, new q());
		    options.A = true;
		    break;
		case 6:
		    options = request.clone().f(l.b, new c.b.a.m.w.c.j());
		    options.A = true;
		    break;
		default:
		    break;
	    }
	}
	d_2 glideContext = request.F;
	Class<?> transcodeClass = request.E;
	Objects.requireNonNull(glideContext.c);
	e target;
	// request.E picks the target: Bitmap gets a b_2, any Drawable subtype gets a d_2, and any
	// other class throws IllegalArgumentException before the request starts.
	if (Bitmap.class.equals(transcodeClass)) {
	    target = new c.b.a.q.j.b_2(imageView);
	} else {
	    if (!Drawable.class.isAssignableFrom(transcodeClass)) {
		throw new IllegalArgumentException("Unhandled class: " + transcodeClass
				+ ", try .as*(Class).transcode(ResourceTranscoder)");
	    }
	    target = new c.b.a.q.j.d_2(imageView);
	}
	request.u(target, null, options, c.b.a.s.e.a);
    }

    @Override
    public int getItemCount() {
	return trails.size();
    }

    public class TrailViewHolder extends RecyclerView.ViewHolder
			implements View.OnClickListener {
	
	@Override
	public void onClick(View v) {
	    // Clicks are ignored while listener is null. Otherwise listener must be a
	    // SavedTrailsFragment or the cast throws, and the trail is read from that fragment's
	    // adapter list at the position from g(), so that list must match this one.
	    if (TrailAdapter.this.listener != null) {
		int position = this.g();
		SavedTrailsFragment fragment = (SavedTrailsFragment) listener;
		fragment.listener.onTrailSelected(fragment.adapter.trails
				.get(position));
	    }
	}
	
	public final TextView nameText;
	public final TextView dateText;
	public final ImageView mapSnap;

	public TrailViewHolder(View view) {
	    super(view);
	    view.setOnClickListener(this);
	    mapSnap = view.findViewById(R.id.map_snap);
	    nameText = view.findViewById(R.id.name);
	    dateText = view.findViewById(R.id.date_time);
	}
    }

    public interface OnTrailClickListener { }
    
    public TrailAdapter(List<Trail> trails) {
	this.trails = trails;
    }
    
    /**
     * Held by reference rather than copied; getItemCount and binding read it live.
     */
    public List<Trail> trails;
    public OnTrailClickListener listener;
}
