package com.widget;

/** Marks a view of a native ad's layout that is not to be bound as the ad's material (not clickable as the ad). */
public interface ExcludedView {
}
