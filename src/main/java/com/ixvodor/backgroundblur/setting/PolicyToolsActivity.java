/*
 * Shows a title and loads a web page that the caller passes in two intent extras, with a close
 * button that finishes the activity. Callers read the extra key names through the Companion
 * getters, which forward to the static keys set in the static initializer. onCreate inflates the
 * view binding, reads both extras, wires the close button, and then fills the title view and the
 * web view.
 */
package com.ixvodor.backgroundblur.setting;

import android.os.Bundle;
import android.view.View;

import app.databinding.PolicyToolsBinding;
import app.ui.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PolicyToolsActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);
    private static final String TITLE_KEY;
    private static final String CONTENT_KEY;

    private PolicyToolsBinding binding;
    /**
     * Both values start empty, and they stay empty only when getIntent() returns null.
     */
    private String title = "";
    private String content = "";

    public static final String getContentKey() {
        return CONTENT_KEY;
    }

    public static final String getTitleKey() {
        return TITLE_KEY;
    }

    private static final void onCloseClick(PolicyToolsActivity activity, View v) {
        activity.finish();
    }

    public final PolicyToolsBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PolicyToolsBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        if (getIntent() != null) {
            // String.valueOf turns a missing extra into the text "null". A launch without these
            // extras therefore shows that word as the title and passes it to loadUrl.
            title = String.valueOf(getIntent().getStringExtra(TITLE_KEY));
            content = String.valueOf(getIntent().getStringExtra(CONTENT_KEY));
        }
        PolicyToolsActivity activity = this;
        getBinding().closeButton.setOnClickListener(v -> onCloseClick(activity, v));
        getBinding().titleView.setText(title);
        // The content extra is used as a URL to load, not as markup.
        getBinding().webView.loadUrl(content);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * The marker argument is ignored. This constructor only delegates to the private one so
         * that the static Companion field can be built.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getContentKey() {
            return PolicyToolsActivity.getContentKey();
        }

        public final String getTitleKey() {
            return PolicyToolsActivity.getTitleKey();
        }
    }

    static {
        TITLE_KEY = "TITLE";
        CONTENT_KEY = "CONTENT";
    }
}
