package ru.cyvovik.stub.game;

/**
 * Stand-in for the game client, served as a profile's game files by the stub server. It prints
 * each argument it was started with on a line of its own, then the server it was told to join
 * (from --server and --port), and exits.
 */
public final class StandInGame {
    public static void main(String[] args) {
        System.out.println("Stand-in game started with " + args.length + " arguments:");
        String server = null;
        String port = null;
        for (int i = 0; i < args.length; i++) {
            System.out.println(args[i]);
            if (i + 1 < args.length && args[i].equals("--server")) {
                server = args[i + 1];
            } else if (i + 1 < args.length && args[i].equals("--port")) {
                port = args[i + 1];
            }
        }
        if (server == null) {
            System.out.println("No server given");
        } else {
            System.out.println("Joining server " + server + ":" + (port == null ? "(no port given)" : port));
        }
    }
}
