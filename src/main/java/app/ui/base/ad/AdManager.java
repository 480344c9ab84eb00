package app.ui.base.ad;

/** Marks an activity that the ad layer knows as one of the app's own hosts (the launcher). */
public interface AdManager {
}
