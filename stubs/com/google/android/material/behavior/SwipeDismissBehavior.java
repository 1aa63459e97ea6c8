// Stand-in for Material SwipeDismissBehavior: only the members this app calls.
package com.google.android.material.behavior;

import android.view.View;

import behavior.DismissCallback;

public class SwipeDismissBehavior {
    public float alphaStartSwipeDistance, alphaEndSwipeDistance;
    public int swipeDirection;
    public DismissCallback listener;

    public boolean canSwipeDismissView(View view) { return false; }
}
