package app.router.core.model;

/** Creates a route's target (a fragment, view, handler or callback); the argument is its context, or null. */
public interface ObjectFactory {
    Object newInstance(Object argument);
}
