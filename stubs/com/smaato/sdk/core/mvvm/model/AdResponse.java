// Stand-in for Smaato's AdResponse (com.smaato.sdk.core.mvvm.model.AdResponse): one ad server answer.
package com.smaato.sdk.core.mvvm.model;

public class AdResponse {
}
