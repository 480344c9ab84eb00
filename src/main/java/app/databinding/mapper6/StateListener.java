package app.databinding.mapper6;

public interface StateListener {
    void onStart();

    void onStop();

    void clear();
}
