package com.seldaren.kratos.data.api;

/**
 * Result type of a fetch that only reports that it finished; it carries nothing.
 */
public class FinishedData {
}
