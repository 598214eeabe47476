package com.database;

public class Quote
{
    private int id;

    private String quote;

    private int favorite;

    private int selected_id;

    private int category_id;

    public Quote() {
    }

    /**
     * Leaves id and category_id at 0, so the object only carries what a list row shows.
     */
    public Quote(String quote, int favorite_id, int selected) {
        this.quote = quote;
        this.favorite = favorite_id;
        this.selected_id = selected;
    }

    public String getQuote() {
        return this.quote;
    }

    public int getFavorite_id() {
        return this.favorite;
    }

    public int getSelected() {
        return this.selected_id;
    }

    public void setFavorite_id(int favorite_id) {
        this.favorite = favorite_id;
    }
}
