package im.royal;

import android.content.Context;

import org.matrix.androidsdk.MXSession;

import java.util.ArrayList;
import java.util.List;

/** Keeps the chat sessions that logins made; the first one is the default. */
public final class Matrix {
    private static Matrix instance;
    private final List<MXSession> sessions = new ArrayList<>();

    private Matrix() {
    }

    public static synchronized Matrix getInstance(Context context) {
        if (instance == null) {
            instance = new Matrix();
        }
        return instance;
    }

    public synchronized MXSession getDefaultSession() {
        return sessions.isEmpty() ? null : sessions.get(0);
    }

    /** The session of this user id; the default session when the id is null. */
    public synchronized MXSession getSession(String matrixId) {
        if (matrixId == null) {
            return getDefaultSession();
        }
        for (MXSession session : sessions) {
            if (matrixId.equals(session.getMyUserId())) {
                return session;
            }
        }
        return null;
    }

    /** Makes this the default session, replacing an earlier one of the same user. */
    public synchronized void setDefaultSession(MXSession session) {
        sessions.removeIf(s -> s.getMyUserId().equals(session.getMyUserId()));
        sessions.add(0, session);
    }
}
