/*
 * Mutable record of a vehicle: an id, a plate, a tare weight and a reference to its TipoVeiculo.
 */
package model.pojo;

public class Veiculo {

    private long id;
    private String placa;
    /**
     * The tare is a double that defaults to 0.0.
     */
    private double tara;
    /**
     * Stays null until setTipoVeiculo is called.
     */
    private TipoVeiculo tipoVeiculo;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPlaca() {
        return placa;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    public double getTara() {
        return tara;
    }

    public void setTara(double tara) {
        this.tara = tara;
    }

    public TipoVeiculo getTipoVeiculo() {
        return tipoVeiculo;
    }

    public void setTipoVeiculo(TipoVeiculo tipoVeiculo) {
        this.tipoVeiculo = tipoVeiculo;
    }
}
