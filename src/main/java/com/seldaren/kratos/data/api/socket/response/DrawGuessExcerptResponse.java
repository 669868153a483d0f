package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.request.DrawGuessPoint;

import java.util.List;

/**
 * Gson fills this from an excerpt message; the "data" points are held in the field inherited from ExcerptResponse.
 */
public class DrawGuessExcerptResponse extends ExcerptResponse {
    private static final long serialVersionUID = 6668277708462628533L;

    protected transient List<DrawGuessPoint> drawGuessPoints;

    /**
     * Reads the "data" list held by ExcerptResponse; the same-named field in this class hides it
     * and is not bound by Gson.
     */
    @Override
    public List<DrawGuessPoint> getDrawGuessPoints() {
        return super.getDrawGuessPoints();
    }
}
