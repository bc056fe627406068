package app.juhe.api;

import java.util.List;

import stark.common.apis.juhe.bean.JhJokeBean;

/**
 * Type token describing a list of jokes for JSON deserialization.
 */
public class JokeListTypeToken extends k8.a_2<List<JhJokeBean>> {

  /**
   * The owner argument is neither stored nor used.
   */
  public JokeListTypeToken(JokeListCallback owner) {}
}
