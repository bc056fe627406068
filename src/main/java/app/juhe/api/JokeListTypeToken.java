package app.juhe.api;

import com.google.gson.reflect.TypeToken;
import java.util.List;

import stark.common.apis.juhe.bean.JhJokeBean;

/**
 * Type token describing a list of jokes for JSON deserialization.
 */
public class JokeListTypeToken extends TypeToken<List<JhJokeBean>> {

  /**
   * The owner argument is neither stored nor used.
   */
  public JokeListTypeToken(JokeListCallback owner) {}
}
