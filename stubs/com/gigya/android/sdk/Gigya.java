// Stand-in for the Gigya sign-in service and its SDK client (neither is served): checks the email and password it is
// given against the accounts it holds, and registers new ones. Error codes and texts are the service's.
package com.gigya.android.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class Gigya {

    public static final int INVALID_LOGIN_ID = 403042;
    public static final int MISSING_PARAMETER = 400002;
    public static final int LOGIN_ID_EXISTS = 400003;

    public interface Callback {
        void onSuccess(String uid);

        void onError(int errorCode, String errorDetails);
    }

    private static final Gigya INSTANCE = new Gigya();

    /** Email to {password, uid}. */
    private final Map<String, String[]> accounts = new LinkedHashMap<>();

    private Gigya() {
        accounts.put("listener@example.com", new String[] {"password1", "uid-listener"});
    }

    public static Gigya getInstance() {
        return INSTANCE;
    }

    public synchronized void login(String email, String password, Callback callback) {
        if (email.isEmpty() || password.isEmpty()) {
            callback.onError(MISSING_PARAMETER, "Missing required parameter");
            return;
        }
        String[] account = accounts.get(email.toLowerCase());
        if (account == null || !account[0].equals(password)) {
            callback.onError(INVALID_LOGIN_ID, "Invalid LoginID");
        } else {
            callback.onSuccess(account[1]);
        }
    }

    public synchronized void register(String email, String password, Callback callback) {
        if (email.isEmpty() || password.isEmpty()) {
            callback.onError(MISSING_PARAMETER, "Missing required parameter");
        } else if (accounts.containsKey(email.toLowerCase())) {
            callback.onError(LOGIN_ID_EXISTS, "Login identifier exists");
        } else {
            String uid = "uid-" + accounts.size();
            accounts.put(email.toLowerCase(), new String[] {password, uid});
            callback.onSuccess(uid);
        }
    }

    public synchronized boolean isAvailableLoginId(String email) {
        return !accounts.containsKey(email.toLowerCase());
    }
}
