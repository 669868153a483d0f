package com.seldaren.kratos.data.api.socket.response;

public class ResponseResult {

  private SocketBaseResponse response;
  private String             message;

  /**
   * Neither argument is checked, so either getter can return null.
   */
  public ResponseResult(SocketBaseResponse response, String message) {
    this.response = response;
    this.message = message;
  }

  public SocketBaseResponse getResponse() {
    return response;
  }

  public String getMessage() {
    return message;
  }
}
