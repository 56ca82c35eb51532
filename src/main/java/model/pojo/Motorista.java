/*
 * Mutable record of a driver with an id, a name and an identity document text, stored and returned
 * exactly as set.
 */
package model.pojo;

public class Motorista {

    private long id;
    private String nome;
    private String rg;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getRg() {
        return rg;
    }

    public void setRg(String rg) {
        this.rg = rg;
    }
}
