package app.routing;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.activityresult.ResolveCandidate;
import app.common.UriUtils;

/** The router's route table: the app adds its routes, a request's uri finds those whose uri is its own. */
public final class CandidateQuery {
    private static final List<ResolveCandidate> ROUTES = new CopyOnWriteArrayList<>();

    private CandidateQuery() {
    }

    public static void register(ResolveCandidate candidate) {
        ROUTES.add(candidate);
    }

    public static List<ResolveCandidate> query(Uri uri) {
        String path = UriUtils.pathOf(uri);
        List<ResolveCandidate> found = new ArrayList<>();
        for (ResolveCandidate candidate : ROUTES) {
            if (candidate.getUri().equals(path)) {
                found.add(candidate);
            }
        }
        return found;
    }
}
