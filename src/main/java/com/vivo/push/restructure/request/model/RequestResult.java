package com.vivo.push.restructure.request.model;

import com.vivo.push.restructure.request.model.json.JsonRequest;

/**
 * The result code of a request, as the push service reports it.
 */
public final class RequestResult {
    private final int code;

    private RequestResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static final class ResultParser {
        public static RequestResult parse(JsonRequest json) {
            return new RequestResult(json.optInt("code", -1));
        }
    }
}
