/*
 * Callback for a task that ends either cancelled or with a result, each passed as Result.
 */
package com.cyberia.tourGuide.task;

public interface TaskListener<Result> {

    public void onCancel(Result result);

    public void onResult(Result result);
}
