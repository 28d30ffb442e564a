package com.belbevik.core.channeldao;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A channel's cached page 1: the response body (its "infos" rows) under the channel's param.
 */
@Entity
public class TopCacheData {
    @PrimaryKey
    @NonNull
    private final String param;
    private final String body;

    public TopCacheData(@NonNull String param, String body) {
        this.param = param;
        this.body = body;
    }

    @NonNull
    public String getParam() {
        return param;
    }

    public String getBody() {
        return body;
    }
}
