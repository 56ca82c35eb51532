/*
 * Mutable record of one scale's settings: description, serial port name, speed, digit count and a
 * numeric type code, each read and written through plain getters and setters.
 */
package model.pojo;

public class Balanca {

    private long id;
    private String descricao;
    /**
     * The port name is kept as text; nothing here checks its format.
     */
    private String portaCom;
    private int velocidade;
    private int digitos;
    /**
     * Numeric code that defaults to 0 until set; this class assigns no meaning to its values.
     */
    private int tipoBalanca;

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

    public String getPortaCom() {
        return portaCom;
    }

    public void setPortaCom(String portaCom) {
        this.portaCom = portaCom;
    }

    public int getVelocidade() {
        return velocidade;
    }

    public void setVelocidade(int velocidade) {
        this.velocidade = velocidade;
    }

    public int getDigitos() {
        return digitos;
    }

    public void setDigitos(int digitos) {
        this.digitos = digitos;
    }

    public int getTipoBalanca() {
        return tipoBalanca;
    }

    public void setTipoBalanca(int tipoBalanca) {
        this.tipoBalanca = tipoBalanca;
    }
}
