package com.dalrora.wallet.base;

import androidx.annotation.Nullable;

import com.dalrora.uikit.base.lazy.DcVisibilityFragment;
import com.dalrora.uikit.state.viewstate.IDcViewState;

/**
 * Lazy fragment that shows its loading, empty, error and success states through iPageViewState
 * (a Loader); while none is set, the calls do nothing. Java, so that both
 * setIPageViewState(x) and iPageViewState = x work from Kotlin.
 */
public class StateFragment extends DcVisibilityFragment {

    @Nullable
    private IDcViewState iPageViewState;

    @Nullable
    public IDcViewState getIPageViewState() {
        return iPageViewState;
    }

    public void setIPageViewState(@Nullable IDcViewState iPageViewState) {
        this.iPageViewState = iPageViewState;
    }

    public void showLoadingPage() {
        if (iPageViewState != null) iPageViewState.showLoading("");
    }

    public void showSuccessPage() {
        if (iPageViewState != null) iPageViewState.showSuccess();
    }

    public void showErrorPage(Throwable throwable) {
        if (iPageViewState != null) iPageViewState.showError(throwable);
    }
}
