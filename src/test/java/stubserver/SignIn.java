/*
 * Test helpers that act on the stub server's store under its lock and, for sign-in, copy the
 * result into the app's shared preferences.
 */
package stubserver;

import com.belvodex.ths.base.utils.SharedPrefsUtils;

/** Leaves the app signed in as a seed user, as a finished SMS login does: the user's id and a token of the stand-in. */
public final class SignIn {
    private SignIn() {
    }

    public static long as(StubServer server, String phone) {
        Store.User user;
        String token;
        // The lookup and the token issue run together under the store's lock. The prefs writes
        // come only after the lock is released.
        synchronized (server.store) {
            user = server.store.userByPhone(phone);
            token = server.store.issueToken(user);
        }
        // The same id is stored twice: as text under user_id and as a long under user_id_real.
        SharedPrefsUtils.putString("user_id", String.valueOf(user.id));
        SharedPrefsUtils.putLong("user_id_real", user.id);
        SharedPrefsUtils.putString("user_token", token);
        return user.id;
    }

    /** The seed user with this phone likes a comment, as its praise request does. */
    public static void likes(StubServer server, String phone, long commentId) {
        synchronized (server.store) {
            // Keys the like as "comment:" plus the id, apart from the "article:" keys used for
            // articles and flash items.
            server.store.like("comment:" + commentId, server.store.userByPhone(phone).id, true);
        }
    }
}
