package com.seldaren.kratos.data.api.socket.request;

public class StopGameRequest {
}
