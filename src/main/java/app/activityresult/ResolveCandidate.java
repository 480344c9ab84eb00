package app.activityresult;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.common.UriUtils;
import app.framework.core.support.Instantiator;
import app.router.core.model.ObjectFactory;
import app.router.core.util.ThreadHelper;

/**
 * What the router knows of one route or one handler: the uri it answers (scheme://host/path), its type
 * (1 activity, 2 fragment, 3 view, 4 route handler), its target, priority and the handlers it passes through.
 * A handler's entry (TYPE_HANDLER) tells its priority, whether it runs for every request, and how long
 * its instance is kept (0 not kept, 1 weakly, 2 for the process).
 */
public final class ResolveCandidate {
    public static final int TYPE_ACTIVITY = 1;
    public static final int TYPE_FRAGMENT = 2;
    public static final int TYPE_VIEW = 3;
    public static final int TYPE_ROUTE_HANDLER = 4;
    public static final int TYPE_HANDLER = 5;

    private final int type;
    private String uri = "";
    private Class<?> targetClass;
    private String className;
    private String name = "";
    private Intent intent;
    private ObjectFactory factory;
    private RouteHandler routeHandler;
    private int priority;
    private boolean preferred;
    private boolean eager;
    private boolean hold;
    private int retention;
    private int executor = ThreadHelper.CALLER;
    private Class<? extends Handler2>[] handlerClasses;
    private String[] handlerNames;

    private ResolveCandidate(int type) {
        this.type = type;
    }

    public static ResolveCandidate create(int type) {
        return new ResolveCandidate(type);
    }

    public static ResolveCandidate obtain(int type) {
        return new ResolveCandidate(type);
    }

    /** A route: the uri it answers and the class it opens or creates (by its constructor, given the context for a view). */
    public static ResolveCandidate route(String uri, int type, Class<?> targetClass) {
        ResolveCandidate candidate = new ResolveCandidate(type);
        candidate.uri = uri == null ? "" : uri;
        candidate.targetClass = targetClass;
        candidate.name = targetClass == null ? candidate.uri : targetClass.getName();
        if (targetClass != null) {
            candidate.factory = argument -> Instantiator.create(targetClass,
                    argument == null ? new Object[0] : new Object[]{argument});
        }
        return candidate;
    }

    /** Sets a handler's entry up: its class, name, priority, whether it runs for every request, and its retention. */
    public ResolveCandidate init(Class<?> targetClass, String name, int priority, boolean eager, int retention) {
        this.targetClass = targetClass;
        this.name = name != null ? name : targetClass != null ? targetClass.getName() : "";
        this.priority = priority;
        this.eager = eager;
        this.retention = retention;
        return this;
    }

    public ResolveCandidate setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public ResolveCandidate setPreferred(boolean preferred) {
        this.preferred = preferred;
        return this;
    }

    /** The result of the route is delivered later, by the target, within the request's time. */
    public ResolveCandidate setHold(boolean hold) {
        this.hold = hold;
        return this;
    }

    public ResolveCandidate setFactory(ObjectFactory factory) {
        this.factory = factory;
        return this;
    }

    public ResolveCandidate setRouteHandler(RouteHandler routeHandler) {
        this.routeHandler = routeHandler;
        return this;
    }

    public ResolveCandidate setExecutor(int executor) {
        this.executor = executor;
        return this;
    }

    public ResolveCandidate setHandlers(Class<? extends Handler2>[] classes, String[] names) {
        this.handlerClasses = classes;
        this.handlerNames = names;
        return this;
    }

    public ResolveCandidate setClassName(String className) {
        this.className = className;
        return this;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /** True when the request's uri (scheme://host/path) is this route's. */
    public boolean matches(Uri requestUri, Bundle bundle) {
        return !uri.isEmpty() && uri.equals(UriUtils.pathOf(requestUri));
    }

    public String getUri() {
        return uri;
    }

    public String getHostName() {
        String host = Uri.parse(uri).getHost();
        return host == null ? "" : host;
    }

    public String getPath() {
        String path = Uri.parse(uri).getPath();
        return path == null ? "" : path;
    }

    public int getType() {
        return type;
    }

    public int getRouteType() {
        return type;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public String getClassName() {
        return className != null ? className : targetClass != null ? targetClass.getName() : "";
    }

    public String getName() {
        return name;
    }

    public String getLogTag() {
        return name;
    }

    public Intent getIntent() {
        return intent;
    }

    public ObjectFactory getFactory() {
        return factory;
    }

    public ObjectFactory getObjectFactory() {
        return factory;
    }

    public RouteHandler getRouteHandler() {
        return routeHandler;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public boolean isEager() {
        return eager;
    }

    public boolean isAllowed() {
        return hold;
    }

    public int getRetention() {
        return retention;
    }

    public int getExecutor() {
        return executor;
    }

    public Class<? extends Handler2>[] getHandlerClasses() {
        return handlerClasses;
    }

    public String[] getHandlerNames() {
        return handlerNames;
    }
}
