package com.branelia.sgqlz.uc;

public final class GameConfig
{
   // UC developer id
   public static int cpId = 0;
   // UC game id
   public static int gameId = 0;
   /**
    * Passed in GameParamInfo when init runs.
    */
   public static int serverId = 0;
   /**
    * Passed to initSDK; this is separate from debugMode.
    */
   public static boolean sdkDebugMode = false;
   public static boolean debugMode = false;
   // UC apiKey, only logged
   public static String apiKey = "";
}
