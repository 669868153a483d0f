package com.seldaren.kratos.data.api.socket.request;

import java.io.Serializable;

/**
 * The bird's progress, sent and received under "fly_info".
 */
public class FlappyBirdProgressData implements Serializable {
}
