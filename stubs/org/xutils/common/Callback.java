/*
 * Replacement for xUtils' Callback (library not served): only the types the app uses. A
 * CommonCallback hears how a request ended, then onFinished.
 */
package org.xutils.common;

public interface Callback {

    interface CommonCallback<ResultType> extends Callback {

        void onSuccess(ResultType result);

        void onError(Throwable ex, boolean isOnCallback);

        void onCancelled(CancelledException cex);

        void onFinished();
    }

    class CancelledException extends RuntimeException {

        public CancelledException(String detailMessage) {
            super(detailMessage);
        }
    }
}
