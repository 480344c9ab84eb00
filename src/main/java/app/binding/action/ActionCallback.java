package app.binding.action;

public interface ActionCallback {
}
