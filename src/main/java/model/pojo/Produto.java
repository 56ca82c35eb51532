/*
 * Plain data holder for a Produto: an int id and a descricao, set and read through accessors that
 * store values unchecked.
 */
package model.pojo;

public class Produto {

    private int id;
    private String descricao;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
