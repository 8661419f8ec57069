package com.alderio.wallpaper;

// Field names are the keys stored in the remote database.
public class raiders {
    public String ninety;
    public String brass;
    public long melodies;
    public long september;
    public long find;
    public long raksha;
    public long exit;
    public String satyajit;
    public String bracelet;
    public String opinions;
    public String bride;

    public String floor() {
        return ninety;
    }

    public void cynthia(String ninety) {
        this.ninety = ninety;
    }

    public String movement() {
        return brass;
    }

    public void dial(String brass) {
        this.brass = brass;
    }

    public long prohibited() {
        return melodies;
    }

    public void grabbed(long melodies) {
        this.melodies = melodies;
    }

    public long nagendra() {
        return september;
    }

    public void published(long september) {
        this.september = september;
    }

    public long originator() {
        return find;
    }

    public void statesman(long find) {
        this.find = find;
    }

    public long clarkson() {
        return raksha;
    }

    public void jane(long raksha) {
        this.raksha = raksha;
    }

    public long notre() {
        return exit;
    }

    public void palo(long exit) {
        this.exit = exit;
    }

    public String similarity() {
        return satyajit;
    }

    public void downloads(String satyajit) {
        this.satyajit = satyajit;
    }

    public String chuck() {
        return bracelet;
    }

    public void renewable(String bracelet) {
        this.bracelet = bracelet;
    }

    public String sandwiches() {
        return opinions;
    }

    public void hawks(String opinions) {
        this.opinions = opinions;
    }

    public String love() {
        return bride;
    }

    public void technology(String bride) {
        this.bride = bride;
    }
}
