package model.dao;

import java.util.ArrayList;

import model.pojo.TipoVeiculo;

import standard.StandardException;

/**
 * Operações de banco de dados do TipoVeiculo
 */
public interface TipoVeiculoDAO {

    TipoVeiculo restore(TipoVeiculo tipoVeiculo) throws StandardException;

    ArrayList<TipoVeiculo> listAll() throws StandardException;
}
