/*
 * Holds one spinner entry's numeric id and display label, set once in the constructor and exposed
 * only through getters.
 */
package com.ixlevio.fuel;

public class SpinnerItem {
    private String label;
    private Integer id;

    public SpinnerItem(Integer id,String label) {
        this.id = id;
        this.label = label;
    }

    public Integer getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
