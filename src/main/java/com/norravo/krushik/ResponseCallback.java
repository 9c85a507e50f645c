/*
 * Callback pair that requestData uses to report either the response body or an error text.
 */
package com.norravo.krushik;

public interface ResponseCallback {
    public void onSuccess(String result);
    public void onFailure(String result);
}
