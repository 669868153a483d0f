/*
 * Enumerates bet outcomes: SUCCESS or SHOAT, plain constants carrying no data.
 */
package com.seldaren.kratos.game;

/**
 * 下注的结果类型
 *
 */
public enum BetResultType{
    /**
     * 下注成功
     */
    SUCCESS,
    SHOAT
}
