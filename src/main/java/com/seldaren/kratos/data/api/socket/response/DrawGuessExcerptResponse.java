package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.request.DrawGuessPoint;

import java.util.List;

/**
 * Gson fills this from an excerpt message; the "data" points are held in a field declared here.
 */
public class DrawGuessExcerptResponse extends ExcerptResponse {
    private static final long serialVersionUID = 6668277708462628533L;

    @SerializedName("data")
    protected List<DrawGuessPoint> drawGuessPoints;

    /**
     * Reads the list declared in this class, which hides the same-named field inherited from
     * ExcerptResponse.
     */
    @Override
    public List<DrawGuessPoint> getDrawGuessPoints() {
        return drawGuessPoints;
    }
}
