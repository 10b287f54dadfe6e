/*
 * Wraps the remediation instructions layout, whose root FrameLayout is itself the fragment
 * container. bind performs no child lookup. It rejects a null root and exposes the same view both
 * through getRoot() and as fragmentContainer.
 */
package com.elsavio.wirefox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsavio.wirefox.R;

public final class RemediationInstructionsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same object as rootView, not to a child found by id.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    private RemediationInstructionsBinding(@NonNull FrameLayout rootView,
                                           @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemediationInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemediationInstructionsBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.remediation_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemediationInstructionsBinding bind(@NonNull View rootView) {
        // No lookup can fail here, so this null check stands in for the missing-id path of the
        // other bindings; its message names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Fails with a ClassCastException when the given root is not a FrameLayout.
        FrameLayout fragmentContainer = (FrameLayout) rootView;

        return new RemediationInstructionsBinding((FrameLayout) rootView, fragmentContainer);
    }
}
