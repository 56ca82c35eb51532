/*
 * Mutable record of a vehicle set: id, a type text and a maximum weight; TipoVeiculo holds a list
 * of these.
 */
package model.pojo;

public class Conjunto {

    private long id;
    private String tipo;
    /**
     * Nothing here checks any weight against this maximum.
     */
    private double pesoMaximo;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public double getPesoMaximo() {
        return pesoMaximo;
    }

    public void setPesoMaximo(double pesoMaximo) {
        this.pesoMaximo = pesoMaximo;
    }
}
