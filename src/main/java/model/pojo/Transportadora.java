/*
 * Mutable record of a carrier that holds only an id and a name, with no checks on either.
 */
package model.pojo;

public class Transportadora {

    private long id;
    private String nome;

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
}
