package com.seldaren.kratos.data.api.socket.parser;

public class SocketResponseParser {
}
