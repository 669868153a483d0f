package com.seldaren.kratos.data.api.socket.response;

public class LiveChangePullUrlResponse {
}
