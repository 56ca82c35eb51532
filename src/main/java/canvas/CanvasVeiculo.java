package canvas;

import java.awt.Canvas;

import model.pojo.TipoVeiculo;

public class CanvasVeiculo extends Canvas {

    private static final long serialVersionUID = 1L;

    private TipoVeiculo tipoVeiculo;

    public CanvasVeiculo() {
    }

    public CanvasVeiculo(TipoVeiculo tipoVeiculo) {
        this.tipoVeiculo = tipoVeiculo;
    }

    public void setTipoVeiculo(TipoVeiculo tipoVeiculo) {
        this.tipoVeiculo = tipoVeiculo;
    }
}
