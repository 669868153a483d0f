/*
 * Pairs a socket response with a message string. Both are set only in the constructor and have no
 * setters, so the pair stays fixed once built.
 */
package com.seldaren.kratos.data.api.socket.response;

public class ResponseResult {

  private SocketBaseResponse response;
  private String             message;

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

  /**
   * What the message adapter writes: the response itself.
   */
  public SocketBaseResponse Json() {
    return response;
  }
}
