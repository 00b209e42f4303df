package eu.weldador.labcamera.beans.graphchallenge;

/**
 * Pairs a player name with an integer score for one high-score entry.
 */
public class HighScoreData {
    public int    mScore;
    public String mPlayerName;
}
