// Stand-in for a Chartboost SDK success callback (the type a merged first-commit class casts its target to before handing it a task result).
package app.ui2;

public interface TaskSuccessHandler {
    void onSuccess(Object result);
}
