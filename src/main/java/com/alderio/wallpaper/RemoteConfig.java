/*
 * Holds one set of wallpaper and ad settings as four plain values read from the Firebase database
 * with DataSnapshot.getValue, or written there with setValue when no remote entry exists. The
 * public fields and matching getter/setter pairs let Firebase map each database key to a field by
 * name.
 */
package com.alderio.wallpaper;

// Field names are the keys stored in the remote database.
public class RemoteConfig {
    public String ninety;
    public String brass;
    /**
     * Percentage threshold: a roll from 1 to 100 above this value zeroes the ad cap for that
     * launch.
     */
    public long melodies;
    /**
     * Copied to the "bending" preference, which caps how many interstitials tryShowAd may show.
     */
    public long september;
    /**
     * Copied to "riders", the number of thumbnail getView calls between ad attempts.
     */
    public long find;
    public long raksha;
    public long exit;
    public String satyajit;
    public String bracelet;
    /**
     * Copied to "vineyard" as a comma-separated list whose first item is parsed as a long wait for
     * showAfterWait.
     */
    public String opinions;
    public String bride;

    public String getNinety() {
        return ninety;
    }

    public void setNinety(String ninety) {
        this.ninety = ninety;
    }

    public String getBrass() {
        return brass;
    }

    public void setBrass(String brass) {
        this.brass = brass;
    }

    public long getMelodies() {
        return melodies;
    }

    public void setMelodies(long melodies) {
        this.melodies = melodies;
    }

    public long getSeptember() {
        return september;
    }

    public void setSeptember(long september) {
        this.september = september;
    }

    public long getFind() {
        return find;
    }

    public void setFind(long find) {
        this.find = find;
    }

    public long getRaksha() {
        return raksha;
    }

    public void setRaksha(long raksha) {
        this.raksha = raksha;
    }

    public long getExit() {
        return exit;
    }

    public void setExit(long exit) {
        this.exit = exit;
    }

    public String getSatyajit() {
        return satyajit;
    }

    public void setSatyajit(String satyajit) {
        this.satyajit = satyajit;
    }

    public String getBracelet() {
        return bracelet;
    }

    public void setBracelet(String bracelet) {
        this.bracelet = bracelet;
    }

    public String getOpinions() {
        return opinions;
    }

    public void setOpinions(String opinions) {
        this.opinions = opinions;
    }

    public String getBride() {
        return bride;
    }

    public void setBride(String bride) {
        this.bride = bride;
    }
}
