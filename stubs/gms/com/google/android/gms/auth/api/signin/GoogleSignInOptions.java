// Stand-in for the Google Play services class GoogleSignInOptions, used because the real library is not served here.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** What a sign-in asks for. The stand-in only records it. */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN =
            new GoogleSignInOptions(false, Collections.<Scope>emptyList());

    private final boolean requestEmail;
    private final List<Scope> scopes;

    private GoogleSignInOptions(boolean requestEmail, List<Scope> scopes) {
        this.requestEmail = requestEmail;
        this.scopes = Collections.unmodifiableList(new ArrayList<>(scopes));
    }

    boolean isEmailRequested() {
        return requestEmail;
    }

    List<Scope> getScopes() {
        return scopes;
    }

    public static final class Builder {
        private boolean requestEmail;
        private final List<Scope> scopes = new ArrayList<>();

        public Builder(GoogleSignInOptions options) {
            requestEmail = options.requestEmail;
            scopes.addAll(options.scopes);
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope);
            this.scopes.addAll(Arrays.asList(scopes));
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(requestEmail, scopes);
        }
    }
}
