// Stand-in for the map fragment: shows a plain "Map" view and hands the in-memory map to the ready callbacks.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SupportMapFragment extends b.n.b.m {
    public final c.c.b.a.i.m V = new c.c.b.a.i.m();

    @Override
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle state) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(0xFFE8E6DF);
        TextView label = new TextView(inflater.getContext());
        label.setText("Map");
        label.setGravity(Gravity.CENTER);
        view.addView(label);
        V.attach(view);
        return view;
    }
}
