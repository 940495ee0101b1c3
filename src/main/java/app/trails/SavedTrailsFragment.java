/*
 * Lists every saved trail from the database in a vertical list with dividers. An empty-state text
 * appears when there are no trails, and a back button pops the back stack. The object returned by
 * u() must implement TrailListener, because r0 casts it to that type. The adapter receives this
 * fragment as its click listener.
 */
package app.trails;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.TrailAdapter;
import app.trail.db.Trail;

import b.n.b.b0;
import b.n.b.m;
import b.t.c.l;

import java.util.List;
import java.util.Objects;

import cytevan.data.db.AppDatabase;

import studios.applab.mygpstrails.R;

public class SavedTrailsFragment extends m implements TrailAdapter.OnTrailClickListener, View.OnClickListener {
    public TrailListener listener;
    public TrailAdapter adapter;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            b0 fragmentManager = D();
            // Pop the back stack
            fragmentManager.A(fragmentManager.new m(null, -1, 0), false);
        }
    }

    /**
     * This method only inflates the layout; r0 wires the views once the layout exists.
     */
    @Override
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_saved_trails, container, false);
    }

    @Override
    public void r0(View view, Bundle savedInstanceState) {
        ImageButton backButton = view.findViewById(R.id.back);
        backButton.setOnClickListener(this);
        listener = (TrailListener) u();
        // The result of getInstance is only null-checked, and the trails are then read through the
        // static AppDatabase.instance. The query runs synchronously on the calling thread.
        Objects.requireNonNull(AppDatabase.getInstance(u()));
        List<Trail> trails = AppDatabase.instance.getTrailDao().getAllTrails();
        TextView emptyState = view.findViewById(R.id.empty_view);
        // An empty list shows empty_view; one or more trails hide it.
        emptyState.setVisibility(trails.size() > 0 ? View.GONE : View.VISIBLE);
        adapter = new TrailAdapter(trails);
        adapter.listener = this;
        Context ctx = u();
        // The decoration uses orientation 1 and the gray_divider drawable. If the drawable is
        // missing, the method throws before the RecyclerView is configured.
        l dividerItemDecoration = new l(ctx, 1);
        Drawable d = b.b.a_2.d(u(), R.drawable.gray_divider);
        if (d == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        } else {
            dividerItemDecoration.a = d;
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            u();
            recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
            recyclerView.g(dividerItemDecoration);
            recyclerView.setAdapter(adapter);
        }
    }

    public interface TrailListener {
        void onTrailSelected(Trail trail);
    }
}
