package com.google.android.gms.tasks;

/** Stand-in for Play services' OnCompleteListener: called with the task once it completes. */
public interface OnCompleteListener {
    void onComplete(Task task);
}
