/*
 * Mutable record of a vehicle type: an id, a description and its list of Conjunto sets.
 */
package model.pojo;

import java.util.ArrayList;

public class TipoVeiculo {

    private long id;
    private String descricao;
    /**
     * Starts as an empty list, so getSizeConjuntos returns 0 on a fresh object; after
     * setConjuntos(null) it throws NullPointerException.
     */
    private ArrayList<Conjunto> conjuntos = new ArrayList<Conjunto>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public ArrayList<Conjunto> getConjuntos() {
        return conjuntos;
    }

    public void setConjuntos(ArrayList<Conjunto> conjuntos) {
        this.conjuntos = conjuntos;
    }

    public int getSizeConjuntos() {
        return conjuntos.size();
    }
}
