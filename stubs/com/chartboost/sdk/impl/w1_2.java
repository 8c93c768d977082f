// Stand-in for a Chartboost SDK internal helper (shrunk name w1_2): hands a task's result to the success callback.
package com.chartboost.sdk.impl;

import app.ui2.TaskSuccessHandler;

public final class w1_2 {
    public static void a(TaskSuccessHandler handler, Object result) {
        handler.onSuccess(result);
    }
}
